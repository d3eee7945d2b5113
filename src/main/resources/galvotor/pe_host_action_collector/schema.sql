create table if not exists events (host text not null, action text not null, occurred_at timestamptz not null);
create table if not exists host_days (host text not null, date date not null, actions integer not null, primary key (host, date));
create table if not exists infra_nodes (host text primary key);
create table if not exists summaries (date date primary key, hosts integer not null, actions integer not null,
  infrastructure_hosts integer not null, infrastructure_actions integer not null);
